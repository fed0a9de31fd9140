package com.pelmevex.app204634.fragment

/**
 * Argument keys used when passing values to this fragment.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
