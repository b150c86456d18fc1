package draderio.glow.hockey.online;

public final class BuildConfig
{
  public static final boolean DEBUG = false;
}
