package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TinyDBTest {
    @Test
    public void listsComeBackAsPutEvenWithEmptyStringsAndCommas() {
        TinyDB tinyDB = new TinyDB(MyApplication.getContext());
        assertTrue(tinyDB.getListString("vehicleModelArray").isEmpty());

        ArrayList<String> models = new ArrayList<>(Arrays.asList("Civic, EX", "", "F-150"));
        tinyDB.putListString("vehicleModelArray", models);
        assertEquals(models, new TinyDB(MyApplication.getContext()).getListString("vehicleModelArray"));
    }
}
