package com.pelmevex.app204634.event.upload;

/**
 *上传头像成功广播
 */
public class UploadAvatarSuccessEvent {

}
