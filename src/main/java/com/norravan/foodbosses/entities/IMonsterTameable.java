/*
 * Declares an empty interface, so implementing it adds no methods.
 */
package com.norravan.foodbosses.entities;

public interface IMonsterTameable
{

}
