// Stand-in for one recognised field of the OCR service, written for this project from its callers.
package com.baidu.ocr.sdk.model;

/** One recognised text field; toString() gives its words. */
public class Word {
    private final String words;

    public Word(String words) {
        this.words = words;
    }

    public String getWords() {
        return words;
    }

    @Override
    public String toString() {
        return words;
    }
}
