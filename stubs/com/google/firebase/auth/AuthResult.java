// Stand-in for Firebase Auth (no registry serves Firebase): the result of a successful sign-in.
package com.google.firebase.auth;

public interface AuthResult {
}
