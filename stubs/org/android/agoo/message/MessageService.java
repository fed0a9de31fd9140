// Stand-in for the Umeng push (Agoo) class org.android.agoo.message.MessageService (closed SDK, not
// served here): only the type AgooFactory.init names.
package org.android.agoo.message;

public class MessageService {
}
