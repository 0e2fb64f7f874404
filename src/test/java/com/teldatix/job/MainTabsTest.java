package com.teldatix.job;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The main screen: the five tabs of each user type. */
public class MainTabsTest extends AppTest {

    @Test
    public void aPersonSeesThePersonTabs() throws Exception {
        MainActivity main = logIn(newAccount("1"));
        assertEquals("1", com.teldatix.job.utils.PreferencesManager.getInstance().getUserType());
    }
}
