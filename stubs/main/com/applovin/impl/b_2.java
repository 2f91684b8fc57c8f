// Stand-in for an AppLovin SDK internal type that its posted steps take (ads are not served).
package com.applovin.impl;

public class b_2 {
}
