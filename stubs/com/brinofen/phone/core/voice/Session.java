// Stand-in for the old CCP voice SDK's Session: the logged-in session a CCPService hands out.
package com.brinofen.phone.core.voice;

public class Session {
}
