// Stand-in for the Umeng push SDK's registration callback under its obfuscated name "b_2".
package com.umeng.message;

public interface b_2 extends IUmengRegisterCallback {
}
