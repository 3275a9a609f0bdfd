package model;

/**
 * Process-wide choices that outlive one screen: the multigauge page (1-5) and the Drive Green
 * page (1-2) that the home screen opens next. Both start on the first page.
 */
public class ConstantsGlobal {
    private static ConstantsGlobal mInstance = null;

    private int mgChooseTab = 1;
    private int dgChooseTab = 1;

    public static ConstantsGlobal getInstance() {
        if (mInstance == null) {
            mInstance = new ConstantsGlobal();
        }
        return mInstance;
    }

    public int getMgChooseTab() {
        return mgChooseTab;
    }

    public void setMgChooseTab(int mgChooseTab) {
        this.mgChooseTab = mgChooseTab;
    }

    public int getDgChooseTab() {
        return dgChooseTab;
    }

    public void setDgChooseTab(int dgChooseTab) {
        this.dgChooseTab = dgChooseTab;
    }
}
