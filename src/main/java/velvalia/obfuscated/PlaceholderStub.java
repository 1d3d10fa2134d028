package velvalia.obfuscated;

/* package-private */
class PlaceholderStub {
}
