package com.evdavo.umeng;

public final class R {
}
