package com.cyrofen.base.wedgit.expression.entity;

import java.io.Serializable;

public class EveryExpression implements Serializable {
}
