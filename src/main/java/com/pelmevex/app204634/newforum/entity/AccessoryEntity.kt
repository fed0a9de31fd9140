/*
 * Holds an optional File together with a content string, reName, and a reward step.
 */
package com.pelmevex.app204634.newforum.entity

import com.pelmevex.app204634.newforum.entity.RewardStepBean
import java.io.File

class AccessoryEntity {
    var file: File? = null
    var content = ""
    var reName = ""
    var rewardStepBean: RewardStepBean = RewardStepBean()
}
