/*
 * An empty class with no constructor parameters, fields or methods.
 */
package com.talbelia.center.model

class EnderecoContato
