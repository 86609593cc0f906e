/*
 * Checks that RuntimeTypeAdapterWrapper, built for the declared type Draw, writes a BonusDraw with
 * its subclass field as well. It also checks that the JSON reads back through Gson as BonusDraw
 * and through the wrapper as a Draw.
 */
package app.runtimetype;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

public class RuntimeTypeAdapterWrapperTest {
    static class Draw {
        int ball = 7;
    }

    static class BonusDraw extends Draw {
        int bonus = 49;
    }

    @Test
    public void writesTheValuesOwnTypeAndReadsItBack() throws Exception {
        Gson gson = new Gson();
        RuntimeTypeAdapterWrapper wrapper = new RuntimeTypeAdapterWrapper(gson, gson.getAdapter(Draw.class), Draw.class);
        String json = wrapper.toJson(new BonusDraw());
        // Gson's reflective adapter writes the subclass field before the inherited one, hence
        // bonus comes first.
        assertEquals("{\"bonus\":49,\"ball\":7}", json);
        BonusDraw back = gson.fromJson(json, BonusDraw.class);
        assertEquals(49, back.bonus);
        assertEquals(7, ((Draw) wrapper.fromJson(json)).ball);
    }
}
