/*
 * Tests ResponseTransformer.handleResult on single-item Flowables. An envelope with ret 0 is
 * unwrapped to its data and the stream completes. Any other ret emits nothing and ends the stream
 * with a RetException that holds the envelope.
 */
package com.cyrofen.base.retrofit.rx;

import static org.junit.Assert.assertSame;

import com.cyrofen.base.entity.BaseEntity;

import io.reactivex.Flowable;
import io.reactivex.subscribers.TestSubscriber;

import org.junit.Test;

public class ResponseTransformerTest {

    /**
     * Builds an envelope whose text follows its ret, for example ret 2005 gives "text 2005".
     */
    private static BaseEntity<String> answer(int ret, String data) {
        BaseEntity<String> entity = new BaseEntity<>();
        entity.setRet(ret);
        entity.setText("text " + ret);
        entity.setData(data);
        return entity;
    }

    @Test
    public void retZeroPassesTheDataOn() {
        TestSubscriber<String> subscriber = Flowable.just(answer(0, "index"))
                .compose(ResponseTransformer.<String>handleResult())
                .test();
        subscriber.assertValue("index").assertComplete();
    }

    @Test
    public void anotherRetEndsTheStreamWithTheAnswer() {
        BaseEntity<String> answer = answer(2005, null);
        TestSubscriber<String> subscriber = Flowable.just(answer)
                .compose(ResponseTransformer.<String>handleResult())
                .test();
        subscriber.assertNoValues().assertError(ResponseTransformer.RetException.class);
        // assertSame checks that the exception keeps the very envelope object, so a subscriber can
        // read ret and text from it.
        assertSame(answer, ((ResponseTransformer.RetException) subscriber.errors().get(0)).entity);
    }
}
