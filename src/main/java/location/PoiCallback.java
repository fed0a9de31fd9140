/*
 * Receives the result of a POI search: a list of matching entities or an error message.
 */
package location;

import com.cyrofen.base.entity.PoisEntity;

import java.util.List;

public interface PoiCallback {
    void getPoiDataSuccess(List<PoisEntity> data);
    void getPoiDateError(String msg);
}
