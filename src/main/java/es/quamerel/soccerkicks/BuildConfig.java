package es.quamerel.soccerkicks;

public final class BuildConfig
{
	public final static boolean DEBUG = false;
}
