// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.util.HanziToPinyin (closed SDK, not
// served here): splits text into tokens, Chinese characters turned into upper-case pinyin with ICU's
// Han-Latin transliterator, other characters kept as they are.
package com.hyphenate.util;

import android.icu.text.Transliterator;

import java.util.ArrayList;
import java.util.Locale;

public class HanziToPinyin {
    private static final HanziToPinyin INSTANCE = new HanziToPinyin();

    private Transliterator mTransliterator;

    public static HanziToPinyin getInstance() {
        return INSTANCE;
    }

    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        if (input == null) {
            return tokens;
        }
        // Every code point becomes its own token, so a word in Latin letters comes back as one
        // token per letter, and a space becomes a token of its own. The SDK's HanziToPinyin, which
        // follows Android's, instead joins a run of Latin letters into one token and only splits
        // tokens at a space.
        for (int i = 0; i < input.length(); ) {
            int codePoint = input.codePointAt(i);
            String source = new String(Character.toChars(codePoint));
            i += Character.charCount(codePoint);
            if (Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN) {
                String pinyin = transliterator().transliterate(source).trim();
                tokens.add(new Token(Token.PINYIN, source, pinyin.toUpperCase(Locale.ROOT)));
            } else if (codePoint < 0x80) {
                tokens.add(new Token(Token.LATIN, source, source));
            } else {
                tokens.add(new Token(Token.UNKNOWN, source, source));
            }
        }
        return tokens;
    }

    private synchronized Transliterator transliterator() {
        if (mTransliterator == null) {
            mTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return mTransliterator;
    }

    public static class Token {
        public static final int LATIN = 1;
        public static final int PINYIN = 2;
        public static final int UNKNOWN = 3;

        public int type;
        public String source;
        public String target;

        public Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }
    }
}
