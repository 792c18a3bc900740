package app.chat.model

class Placeholder5
