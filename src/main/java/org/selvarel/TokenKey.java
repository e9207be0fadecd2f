package org.selvarel;

// Marker for keys that WindowTokenKey implements.
interface TokenKey {
}
