/*
 * Binding adapters that forward a person's avatar and badges to a LayerIconsAvatar, and a user tag
 * to UserLevelLayout.addUserGroup.
 */
@file:JvmName("WidgetsDelegateKt")

package com.jalnenor.follow

import androidx.databinding.BindingAdapter
import com.pelmevex.app204634.entity.my.UserTagEntity
import com.pelmevex.app204634.wedgit.LayerIconsAvatar
import com.pelmevex.app204634.wedgit.UserLevelLayout
import com.jalnenor.follow.entity.PersonEntity

@BindingAdapter("loadAvatar")
fun loadAvatar(avatar: LayerIconsAvatar, dataBean: PersonEntity?) {
    // With a null dataBean, loadSelf still runs and receives null for both the avatar and the
    // badges.
    avatar.loadSelf(dataBean?.avatar, dataBean?.badges)
}

@BindingAdapter("addUserGroup")
fun addUserGroup(avatar: UserLevelLayout, tagEntity: UserTagEntity?) {
    avatar.addUserGroup(tagEntity, true)
}
