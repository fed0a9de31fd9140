package com.cyrofen.floatviewlib;

public interface FloatingViewListener {
}
