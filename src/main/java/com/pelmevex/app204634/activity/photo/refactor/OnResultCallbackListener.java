package com.pelmevex.app204634.activity.photo.refactor;

import com.pelmevex.app204634.entity.photo.FileEntity;

import java.util.List;

/**
 * 选择结果回调监听
 */
public interface OnResultCallbackListener {

    /**
     * 返回所有图片数据
     * @param folderFiles
     */
    void onResult(List<FileEntity> folderFiles);
}
