/*
 * Stand-in for MPAndroidChart's LineData (not served): a line chart's data sets.
 */
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public LineData() {
        super(null);
    }

    public void addDataSet(LineDataSet set) {
        dataSets.add(set);
    }

    /** Adds the entry to the data set at that index, if there is one. */
    public void addEntry(Entry entry, int dataSetIndex) {
        LineDataSet set = getDataSetByIndex(dataSetIndex);
        if (set != null) {
            set.addEntry(entry);
        }
    }

    /** Sets the value text colour of the data sets it holds now. */
    public void setValueTextColor(int color) {
        for (LineDataSet set : dataSets) {
            set.setValueTextColor(color);
        }
    }
}
