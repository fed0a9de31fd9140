package com.pelmevex.app204634.wedgit.pailistvideo;

public class VideoUtils {
}
