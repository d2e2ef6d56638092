/*
 * Declares an empty class with no fields, constructor parameters or methods.
 */
package com.talbelia.center.model

class AlteraSenha
