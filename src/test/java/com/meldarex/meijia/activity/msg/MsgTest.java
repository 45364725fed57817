package com.meldarex.meijia.activity.msg;

import static org.junit.Assert.assertTrue;

import com.meldarex.meijia.AppTestBase;
import com.meldarex.meijia.activity.MainActivity;

import org.junit.Test;

import cn.mjbang.enterprise.R;

public class MsgTest extends AppTestBase {

    @Test
    public void explore() {
        MainActivity main = login(COMPANY_PHONE, COMPANY_PWD);
        main.findViewById(R.id.radioButton2).performClick();
        idleFor(500);
        waitUntil("msgs", () -> screenText(main).contains("全包"));
        System.out.println("MSG: " + screenText(main));
    }
}
