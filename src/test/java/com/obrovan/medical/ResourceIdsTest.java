package com.obrovan.medical;

import static org.junit.Assert.assertEquals;

import app.resource.ids.ViewIds;
import org.junit.Test;

/** The layouts' ids, compiled by aapt, keep the numbers the code reads through ViewIds. */
public class ResourceIdsTest {
    @Test
    public void layoutIdsEqualViewIds() {
        assertEquals(ViewIds.ALT, R.id.ALT);
        assertEquals(ViewIds.frame_layout, R.id.frame_layout);
        assertEquals(ViewIds.navigation, R.id.navigation);
        assertEquals(ViewIds.btn_login, R.id.btn_login);
        assertEquals(ViewIds.zoom, R.id.zoom);
    }
}
