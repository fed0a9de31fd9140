// Stand-in for the Umeng push SDK's com.umeng.message.entity.UMessage (closed SDK, not served here):
// a pushed message; none arrives here.
package com.umeng.message.entity;

public class UMessage {
}
