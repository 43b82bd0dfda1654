/*
 * Extra top-level body fields for HttpTracker.post; a data key is overwritten by the event array.
 */
package com.melsalia.track.bean;

import java.util.HashMap;

public class AppendParams extends HashMap<String, Object> {

}
