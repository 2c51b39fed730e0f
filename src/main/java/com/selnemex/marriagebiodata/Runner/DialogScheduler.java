package com.selnemex.marriagebiodata.Runner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.selnemex.marriagebiodata.activities.CreateBioDataActivity;

import java.util.ArrayList;

/** Pick-from-list dialogs of the create screen. */
public class DialogScheduler {
    private final Context context;
    private final Activity activity;

    public DialogScheduler(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * Lists the items under the title. A picked item goes to the create screen's setDropDownItem
     * with this dialog and the key, which writes it into that key's field and closes the dialog.
     */
    public Dialog RecyclerDropDown(String title, ArrayList<String> items, String key) {
        ListView listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        Dialog dialog = new MaterialAlertDialogBuilder(activity).setTitle(title).setView(listView).create();
        listView.setOnItemClickListener((parent, view, position, id) ->
                ((CreateBioDataActivity) activity).setDropDownItem(items.get(position), dialog, key));
        return dialog;
    }
}
