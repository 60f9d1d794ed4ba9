package com.welvadex.ortmobile;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.welvadex.ortmobile";
  public static final String BUILD_TYPE = "produccion";
  public static final int VERSION_CODE = 39;
  public static final String VERSION_NAME = "1.0.6";
  // The system property ortmobile.api.url points a run at another server, such as the stand-in.
  public static final String API_BASE_URL = System.getProperty("ortmobile.api.url", "https://middleware.school.example/api/v1/");
}
