/*
 * Holds integer type codes as compile-time constants, split between a main list and a nested
 * ExtraTypes group. Declaration order is not numeric, so nothing should rely on it. Within the
 * main list each value is distinct except 141, which has two names. No ExtraTypes value equals a
 * main-list value.
 */
package app.infoflow

object ItemTypes {
    /**
     * As const vals these values are copied into the code that uses them, so changing one takes
     * effect elsewhere only after that code is rebuilt.
     */
    const val TYPE_101 = 101
    const val TYPE_108 = 108
    const val TYPE_110 = 110
    const val TYPE_111 = 111
    const val TYPE_112 = 112
    /**
     * Values are listed out of numeric order, as here where 155 comes between 112 and 113.
     */
    const val TYPE_155 = 155
    const val TYPE_113 = 113
    const val TYPE_114 = 114
    const val TYPE_115 = 115
    const val TYPE_116 = 116
    const val TYPE_120 = 120
    const val TYPE_121 = 121
    const val TYPE_122 = 122
    const val TYPE_123 = 123
    const val TYPE_125 = 125
    const val TYPE_128 = 128
    const val TYPE_126 = 126
    const val TYPE_131 = 131
    const val TYPE_132 = 132
    const val TYPE_133 = 133
    const val TYPE_152 = 152
    const val TYPE_153 = 153
    const val TYPE_134 = 134
    const val TYPE_135 = 135
    const val TYPE_136 = 136
    const val TYPE_137 = 137
    const val TYPE_138 = 138
    const val TYPE_139 = 139
    const val TYPE_140 = 140
    const val TYPE_201 = 201
    const val TYPE_202 = 202
    const val TYPE_161 = 161
    const val TYPE_203 = 203
    const val TYPE_210 = 210
    const val TYPE_204 = 204
    const val TYPE_205 = 205
    const val TYPE_206 = 206
    const val TYPE_207 = 207
    const val TYPE_208 = 208
    const val TYPE_209 = 209
    const val TYPE_211 = 211
    const val TYPE_212 = 212
    const val TYPE_213 = 213
    const val TYPE_214 = 214
    const val TYPE_215 = 215
    const val TYPE_216 = 216
    const val TYPE_220 = 220
    const val TYPE_500 = 500
    const val TYPE_501 = 501
    const val TYPE_502 = 502
    const val TYPE_503 = 503
    const val TYPE_504 = 504
    const val TYPE_510 = 510
    const val TYPE_506 = 506
    /**
     * Four-digit values are mixed in with the three-digit ones, so a new value must be checked
     * against the whole list, not just its neighbours, to stay distinct.
     */
    const val TYPE_5021 = 5021
    const val TYPE_124 = 124
    const val TYPE_2101 = 2101
    const val TYPE_2042 = 2042
    const val TYPE_218 = 218
    const val TYPE_2104 = 2104
    const val TYPE_2103 = 2103
    const val TYPE_219 = 219
    const val TYPE_2106 = 2106
    const val TYPE_2107 = 2107
    const val TYPE_2111 = 2111
    const val TYPE_2112 = 2112
    const val TYPE_2113 = 2113
    const val TYPE_330 = 330
    const val TYPE_2114 = 2114
    /**
     * 999888777 is within Int range (max 2147483647), so it is still a valid Int constant.
     */
    const val TYPE_999888777 = 999888777
    const val TYPE_2203 = 2203
    const val TYPE_2204 = 2204
    const val TYPE_2205 = 2205
    const val TYPE_2206 = 2206
    const val TYPE_321 = 321
    const val TYPE_331 = 331
    const val TYPE_9001 = 9001
    const val TYPE_9002 = 9002
    const val TYPE_141 = 141
    const val TYPE_117 = 117
    const val TYPE_1170 = 1170
    const val TYPE_118 = 118
    const val TYPE_119 = 119
    /**
     * A when expression listing both names sees one value, so only the first branch that matches
     * 141 can ever run.
     */
    const val TYPE_141_ALIAS = 141 // same value as TYPE_141
    const val TYPE_607 = 607
    const val TYPE_606 = 606
    const val TYPE_999999 = 999999
    const val TYPE_301 = 301
    const val TYPE_311 = 311
    const val TYPE_312 = 312
    const val TYPE_313 = 313
    const val TYPE_314 = 314
    const val TYPE_315 = 315
    const val TYPE_316 = 316
    const val TYPE_318 = 318
    const val TYPE_319 = 319
    const val TYPE_320 = 320
    const val TYPE_322 = 322
    const val TYPE_2102 = 2102
    const val TYPE_2041 = 2041
    const val TYPE_217 = 217
    const val TYPE_2201 = 2201
    const val TYPE_2105 = 2105
    const val TYPE_109 = 109
    const val TYPE_154 = 154
    const val TYPE_2108 = 2108

    /**
     * Runs from 1000 to 1048 with 1030 and 1036 absent. None of these values appear in the outer
     * list, so a single when over both groups has no overlapping cases.
     */
    object ExtraTypes {
        const val TYPE_1000 = 1000
        const val TYPE_1001 = 1001
        const val TYPE_1002 = 1002
        const val TYPE_1003 = 1003
        const val TYPE_1004 = 1004
        const val TYPE_1005 = 1005
        const val TYPE_1006 = 1006
        const val TYPE_1007 = 1007
        const val TYPE_1008 = 1008
        const val TYPE_1009 = 1009
        const val TYPE_1010 = 1010
        const val TYPE_1011 = 1011
        const val TYPE_1012 = 1012
        const val TYPE_1013 = 1013
        const val TYPE_1014 = 1014
        const val TYPE_1015 = 1015
        const val TYPE_1016 = 1016
        const val TYPE_1017 = 1017
        const val TYPE_1018 = 1018
        const val TYPE_1019 = 1019
        const val TYPE_1020 = 1020
        const val TYPE_1021 = 1021
        const val TYPE_1022 = 1022
        const val TYPE_1023 = 1023
        const val TYPE_1024 = 1024
        const val TYPE_1025 = 1025
        const val TYPE_1026 = 1026
        const val TYPE_1027 = 1027
        const val TYPE_1028 = 1028
        const val TYPE_1029 = 1029
        /**
         * 1030 is skipped here, as 1036 is below; neither group uses those two numbers.
         */
        const val TYPE_1031 = 1031
        const val TYPE_1032 = 1032
        const val TYPE_1033 = 1033
        const val TYPE_1034 = 1034
        const val TYPE_1035 = 1035
        const val TYPE_1037 = 1037
        const val TYPE_1038 = 1038
        const val TYPE_1039 = 1039
        const val TYPE_1040 = 1040
        const val TYPE_1041 = 1041
        const val TYPE_1042 = 1042
        const val TYPE_1043 = 1043
        const val TYPE_1044 = 1044
        const val TYPE_1045 = 1045
        const val TYPE_1046 = 1046
        const val TYPE_1047 = 1047
        const val TYPE_1048 = 1048
    }
}
