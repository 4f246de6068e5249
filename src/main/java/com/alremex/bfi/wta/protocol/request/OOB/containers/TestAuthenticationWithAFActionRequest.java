/*
 * Wraps a single request object under one named field so it can be carried as a container. The
 * field is public and is also exposed through a getter and setter without checks.
 */
package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.TestAuthenticationWithAFActionRequestObject;

public class TestAuthenticationWithAFActionRequest {
   public TestAuthenticationWithAFActionRequestObject testAuthenticationWithAFActionRequestObject;

   public TestAuthenticationWithAFActionRequestObject getTestAuthenticationWithAFActionRequestObject() {
      return this.testAuthenticationWithAFActionRequestObject;
   }

   public void setTestAuthenticationWithAFActionRequestObject(TestAuthenticationWithAFActionRequestObject testAuthenticationWithAFActionRequestObject) {
      this.testAuthenticationWithAFActionRequestObject = testAuthenticationWithAFActionRequestObject;
   }
}
