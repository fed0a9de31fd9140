/*
 * Declares one Retrofit POST that sends a caller-built map, serialized by the configured
 * converter, as the vote support request body.
 */
package app.api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.vote.VoteSupportResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** 调查投票 */
public interface VoteApi {

    @POST("widgets/vote-support")
    Call<BaseEntity<VoteSupportResult>> supportVote(@Body Map<String, Object> params);
}
