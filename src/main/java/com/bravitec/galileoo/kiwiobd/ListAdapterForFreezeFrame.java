/*
 * Feeds freeze-frame rows, each a pair of labels, into a ListView. Each row reuses the
 * data-logging row layout and its two label IDs. Views are cached through a holder in the view
 * tag. updateList refills the shared backing list in place before it notifies the list.
 */
package com.bravitec.galileoo.kiwiobd;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.bravitec.galileo.kiwi_obd.R;

import java.util.ArrayList;

public class ListAdapterForFreezeFrame extends BaseAdapter {

    private final ViewBinderHelper binderHelper;
    private final LayoutInflater mInflater;
    private ArrayList<FreezeFrameRowObject> objects;

    /**
     * The adapter keeps the given list itself, not a copy, so changes made through updateList are
     * visible to whoever passed it in.
     */
    public ListAdapterForFreezeFrame(Context context, ArrayList<FreezeFrameRowObject> objects) {
        mInflater = LayoutInflater.from(context);
        this.objects = objects;
        binderHelper = new ViewBinderHelper();
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public FreezeFrameRowObject getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids are not stable across list updates.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderFreezeFrame holder;

        if (convertView == null) {
            // The row layout and label IDs come from the data-logging screen, so changing that
            // layout also changes this adapter.
            convertView = mInflater.inflate(R.layout.row_list_datalogging, parent, false);
            holder = new ListAdapterForFreezeFrame.ViewHolderFreezeFrame();
            holder.leftTextView = convertView.findViewById(R.id.data_logging_left_label);
            holder.rightTextView = convertView.findViewById(R.id.data_logging_right_label);
            convertView.setTag(holder);
        } else {
            holder = (ListAdapterForFreezeFrame.ViewHolderFreezeFrame) convertView.getTag();
        }

        String leftString = objects.get(position).getLeftString();

        String rightString = objects.get(position).getRightString();

        // Null labels are skipped, not cleared, so a reused view can still show a label from an
        // earlier row.
        if (leftString != null) {
            holder.leftTextView.setText(leftString);
        }

        if (rightString != null) {
            holder.rightTextView.setText(rightString);
        }

        return convertView;
    }

    /**
     * Both state methods only pass the Bundle through to the ViewBinderHelper.
     */
    public void saveStates(Bundle outState) {
        binderHelper.saveStates(outState);
    }

    public void restoreStates(Bundle inState) {
        binderHelper.restoreStates(inState);
    }

    /**
     * If newValue is the same object as the backing list, clear() runs first and the result is an
     * empty list.
     */
    public void updateList(ArrayList<FreezeFrameRowObject> newValue) {
        this.objects.clear();
        this.objects.addAll(newValue);
        this.notifyDataSetChanged();
    }

    private class ViewHolderFreezeFrame {
        TextView leftTextView;
        TextView rightTextView;
    }

    /**
     * A row's two labels are set once in the constructor and never change.
     */
    public static class FreezeFrameRowObject {
        private String leftString;
        private String rightString;

        public FreezeFrameRowObject(String leftString, String rightString) {
            this.leftString = leftString;
            this.rightString = rightString;
        }

        public String getLeftString() {
            return leftString;
        }

        public String getRightString() {
            return rightString;
        }
    }
}
