/*
 * Callback pair for an upload-token fetch: onSuccess receives the parsed token entity and onError
 * receives an error string.
 */
package com.pelmevex.app204634.util.paiupload;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.UploadTokenEntity;

public interface TokenCallBackListener {
    void onSuccess(BaseEntity<UploadTokenEntity.Data> tokenResult);

    void onError(String errorResult);
}
