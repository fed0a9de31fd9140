/*
 * Single-method callback that hands a list of FileEntity results to its implementer.
 */
package app.photo.select;

import com.pelmevex.app204634.entity.photo.FileEntity;

import java.util.List;

public interface FileSelectCallback {

    void onResult(List<FileEntity> files);

}
