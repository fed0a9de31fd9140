package com.pelmevex.app204634.wedgit.SwitichLayout;

public class SwitchLayout {
}
