package com.cyrofen.base.wedgit.expression;

public class ExpressionManager {
}
