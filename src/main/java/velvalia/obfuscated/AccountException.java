/*
 * Unchecked error for account storage: the no-argument constructor sets code 1 and the byte
 * constructor sets code 0.
 */
package velvalia.obfuscated;

public final class AccountException extends RuntimeException {

   private final int errorCode;


   public AccountException() {
      this.errorCode = 1;
   }

   public AccountException(byte unused) {
      this.errorCode = 0;
   }
}
