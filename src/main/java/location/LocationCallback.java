/*
 * Receives the outcome of one location request: a filled result entity or an error message.
 */
package location;

import com.cyrofen.base.entity.LocationResultEntity;

public interface LocationCallback {
    void locationSuccess(LocationResultEntity data);
    void locationError(String msg);
}
