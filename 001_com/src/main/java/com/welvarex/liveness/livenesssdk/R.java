package com.welvarex.liveness.livenesssdk;

public final class R {
}
