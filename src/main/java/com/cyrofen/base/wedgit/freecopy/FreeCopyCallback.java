package com.cyrofen.base.wedgit.freecopy;

public interface FreeCopyCallback {
}
