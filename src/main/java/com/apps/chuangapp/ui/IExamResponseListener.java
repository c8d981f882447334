/*
 * Answer callbacks, each reporting the selection together with the index of the question it
 * belongs to.
 */
package com.apps.chuangapp.ui;

import java.util.List;

@SuppressWarnings("EmptyMethod")
public interface IExamResponseListener {

    void onRadio(String data, int whichOne);

    void onMulti(List<String> selectedID, int whichOne);

    void onJudge(String selectedID, int whichOne);
}
