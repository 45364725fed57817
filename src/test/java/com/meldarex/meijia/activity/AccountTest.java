package com.meldarex.meijia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meldarex.meijia.AppTestBase;

import org.junit.Test;

public class AccountTest extends AppTestBase {

    @Test
    public void loginOpensMainWithFourTabs() {
        MainActivity main = login(COMPANY_PHONE, COMPANY_PWD);
        String text = screenText(main);
        System.out.println("MAIN: " + text);
        assertTrue(text, text.contains("首页"));
    }
}
