package com.evdavo.basePush;

public final class R {
}
