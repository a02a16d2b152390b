package com.britevia.swipe3drotateview;

public final class R
{
}
