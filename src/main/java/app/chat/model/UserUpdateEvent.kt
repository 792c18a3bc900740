/*
 * Holds no data; an instance stands for itself by type.
 */
package app.chat.model

class UserUpdateEvent
