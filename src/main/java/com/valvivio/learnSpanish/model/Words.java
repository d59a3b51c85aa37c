/*
 * Pairs a list of Wordy objects with a string uiname. The list reference is stored and returned as
 * given, so a change made to the list through either the caller or this object is seen by both.
 */
package com.valvivio.learnSpanish.model;

import java.util.List;

public class Words {
    private List<Wordy> wordyList;
    private String uiname;

    public List<Wordy> getWordyList() {
        return wordyList;
    }

    public void setWordyList(List<Wordy> wordyList) {
        this.wordyList = wordyList;
    }

    public String getUiname() {
        return uiname;
    }

    public void setUiname(String uiname) {
        this.uiname = uiname;
    }

    public Words(List<Wordy> wordyList , String uiname) {
        this.wordyList=wordyList;
        this.uiname = uiname;
    }
}
